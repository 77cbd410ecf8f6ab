/*
 * Holds paging, sorting and filtering parameters for a collection- or business-scoped listing,
 * plus a locale that callers set in code. Values arrive through JSON binding or the all-argument
 * constructor, and the getters return them unchanged. The only constraint declared here is the
 * upper limit on size.
 */
package com.renvazo.model.requests;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;

import javax.validation.constraints.Max;

/**
 * This class is used as a requestModel to validate
 * the incoming API request.
 *
 */
public class CommonRequest extends InputModel {

	private static final long serialVersionUID = 4187372249047268129L;

	private int page;

	/**
	 * When the request is validated, a size above 500 fails; there is no lower bound here, so zero
	 * or negative sizes and pages pass.
	 */
	@Max(500)
	private int size;

	/**
	 * Excluded from JSON binding, so it stays null unless the constructor or setLocale supplies
	 * it.
	 */
	@JsonIgnore
	private String locale;

	/**
	 * Because this is a primitive, an id missing from the input reads as 0 rather than null; the
	 * same holds for businessId.
	 */
	private long collectionId;

	private long businessId;

	private String sort;

	private String filter;

	public CommonRequest() {

	}

	public CommonRequest(int page, int size, String locale, long collectionId, long businessId, String sort,
			String filter) {
		this.page = page;
		this.size = size;
		this.collectionId = collectionId;
		this.businessId = businessId;
		this.sort = sort;
		this.filter = filter;
		this.locale = locale;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public String getLocale() {
		return locale;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public long getBusinessId() {
		return businessId;
	}

	public String getSort() {
		return sort;
	}

	public String getFilter() {
		return filter;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setBusinessId(long businessId) {
		this.businessId = businessId;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

}
