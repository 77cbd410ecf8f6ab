/*
 * EcommService contract mapping a CollectionPropertyRequest to a single CollectionPropertyResponse
 * rather than the plural properties type.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.requests.CollectionPropertyRequest;
import com.renvazo.model.responses.CollectionPropertyResponse;

public interface GetCollectionPropertyService
    extends EcommService<CollectionPropertyRequest, CollectionPropertyResponse> {
}
