/*
 * EcommService contract mapping a generic CommonRequest to an ActionsResponse list result.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.ActionsResponse;

public interface FindAllActionService extends EcommService<CommonRequest, ActionsResponse>{

}
