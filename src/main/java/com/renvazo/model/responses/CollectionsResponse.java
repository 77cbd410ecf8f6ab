/*
 * Carries one page of Collection objects together with its PageableInfo. The constructor copies
 * the input into a new list, so adding or removing items in the caller's list afterwards does not
 * change this response.
 */
package com.renvazo.model.responses;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.model.datatransferobjects.Collection;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@ApiModel(value = "CollectionsResponse", description = "This model contains the collections details as a response.")
public class CollectionsResponse extends OutputModel {

	private static final long serialVersionUID = 6312832513457525780L;

	private List<Collection> collections;

	private PageableInfo pageableInfo;

	public CollectionsResponse(List<Collection> collections, PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
		// Null or empty input leaves collections null, which NON_DEFAULT drops from the JSON; null
		// elements are skipped.
		if (collections != null && !collections.isEmpty()) {
			this.collections = new ArrayList<>();
			for (Collection collection : collections) {
				if (collection != null) {
					this.collections.add(collection);
				}
			}
		}
	}

	public List<Collection> getCollections() {
		return collections;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

}
