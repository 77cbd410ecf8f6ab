/*
 * EcommService contract whose process takes an Action and returns an ActionResponse.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.datatransferobjects.Action;
import com.renvazo.model.responses.ActionResponse;

public interface FindActionService extends EcommService<Action, ActionResponse> {}
