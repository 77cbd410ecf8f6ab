/*
 * Describes a page of results through four values: a page number, a requested size, a returned
 * count and a total count. The four-argument constructor fixes the values and only getters expose
 * them. ActionsResponse, CollectionsResponse and EventsResponse each attach one instance next to
 * their item lists.
 */
package com.renvazo.model.responses;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "PageableInfo", description = "This model contains pageable information of the response.")
public class PageableInfo implements Serializable {

	private static final long serialVersionUID = -630014818044316619L;

	// Current page number
	@ApiModelProperty(value = "${PageableInfo.page.ApiModelProperty.value}", required = false, readOnly = true)
	private int page;

	// Max number of items to return with the page
	@ApiModelProperty(value = "${PageableInfo.size.ApiModelProperty.value}", required = false, readOnly = true)
	private int size;

	// Number of returned elements in a page
	@ApiModelProperty(value = "${PageableInfo.count.ApiModelProperty.value}", required = false, readOnly = true)
	private long count;

	/**
	 * As with the other fields, the description is given as a property placeholder rather than as
	 * literal text.
	 */
	@ApiModelProperty(value = "${PageableInfo.totalCount.ApiModelProperty.value}", required = false, readOnly = true)
	private long totalCount;

	/**
	 * Values are stored unchecked: new PageableInfo(3, 20, 5, 45) keeps all four as given, and
	 * nothing enforces count <= size or count <= totalCount.
	 */
	public PageableInfo(int page, int size, long count, long totalCount) {
		this.page = page;
		this.size = size;
		this.count = count;
		this.totalCount = totalCount;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public long getCount() {
		return count;
	}

	public long getTotalCount() {
		return totalCount;
	}

	/**
	 * Leaves all four values at zero.
	 */
	public PageableInfo() {
		super();
	}

}
