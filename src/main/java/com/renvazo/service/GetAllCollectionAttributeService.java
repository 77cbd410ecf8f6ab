/*
 * EcommService contract mapping a CollectionAttributeRequest to a CollectionAttributesResponse,
 * the plural attribute result.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.requests.CollectionAttributeRequest;
import com.renvazo.model.responses.CollectionAttributesResponse;

public interface GetAllCollectionAttributeService extends EcommService<CollectionAttributeRequest,CollectionAttributesResponse > {
}
