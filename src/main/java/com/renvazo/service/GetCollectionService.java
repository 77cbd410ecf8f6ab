/*
 * EcommService contract mapping a generic CommonRequest to a single CommonCollectionResponse.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.CommonCollectionResponse;

public interface GetCollectionService extends EcommService<CommonRequest, CommonCollectionResponse> {

}
