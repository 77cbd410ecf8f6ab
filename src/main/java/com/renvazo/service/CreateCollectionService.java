/*
 * EcommService contract whose process takes a Collection and returns a CommonCollectionResponse.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.datatransferobjects.Collection;
import com.renvazo.model.responses.CommonCollectionResponse;

public interface CreateCollectionService extends EcommService<Collection, CommonCollectionResponse>{
	
}
