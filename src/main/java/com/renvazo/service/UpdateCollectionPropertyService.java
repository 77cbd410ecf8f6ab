/*
 * EcommService contract mapping a CollectionPropertyRequest to the plural
 * CollectionPropertiesResponse type.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.requests.CollectionPropertyRequest;
import com.renvazo.model.responses.CollectionPropertiesResponse;

public interface UpdateCollectionPropertyService
    extends EcommService<CollectionPropertyRequest, CollectionPropertiesResponse> {
}
