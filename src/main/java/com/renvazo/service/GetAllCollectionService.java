/*
 * EcommService contract mapping a generic CommonRequest to a CollectionsResponse, the plural
 * collection result.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.CollectionsResponse;

public interface GetAllCollectionService extends EcommService<CommonRequest, CollectionsResponse> {



}
