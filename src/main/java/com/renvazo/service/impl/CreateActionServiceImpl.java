/*
 * Creates an action. process turns the incoming Action into its domain form, and create maps that
 * to an entity and saves it. The saved entity is then mapped back through the domain form into the
 * transfer form for the response. A runtime failure during save is logged and turned into a
 * ValidateException carrying ACTION_CREATE_FAILURE, with its message resolved for the request
 * locale.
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
import com.renvazo.service.CreateActionService;
import com.renvazo.validator.services.ActionValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateActionServiceImpl implements CreateActionService {

  @Autowired
  private CommonServices commonServices;
  @Autowired
  private ActionRepository actionRepository;
  @Autowired
  private ActionValidator validator;

  private static final Logger LOGGER = LoggerFactory.getLogger(CreateActionServiceImpl.class);


  /**
   * Wraps the single ActionValidator bean in a new ArrayList on each call, so callers may change
   * the list without affecting later calls.
   */
  public List<ValidatorComponent> getValidator() {
    return new ArrayList<>(Arrays.asList(validator));
  }

  @Override
  public ActionResponse process(Action request) {
    ActionDomain actionDO = create(request.toDomainObject());
    Action actionResponse = new Action().fromDomainObject(actionDO);
    return new ActionResponse(actionResponse);
  }

  private ActionDomain create(ActionDomain actionDomain) {
    LOGGER.debug("CreateActionServiceImpl.create - Create Action has started.");
    ActionEntity actionEntity = actionDomain.toEntity();
    try {
      actionEntity = actionRepository.save(actionEntity);
    } catch (RuntimeException e) {
    	LOGGER.error("ActionResponseCode.getMessage", e);
      throw new ValidateException(ActionResponseCode.ACTION_CREATE_FAILURE, ActionResponseCode
          .getMessage(commonServices.getMessageSource(), ActionResponseCode.ACTION_CREATE_FAILURE,actionDomain.getLocale()));
    }
    LOGGER.debug("CreateActionServiceImpl.create - Create Action has finished.");
    // The result is built from the entity that save returned, not the one passed in, so values set
    // during the save reach the response.
    return actionDomain.fromEntity(actionEntity);
  }

}
