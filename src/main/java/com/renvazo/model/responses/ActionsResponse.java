/*
 * Builds a paged list response of Action items. The constructor copies the given actions into a
 * fresh list, dropping null entries, and stores the paging details alongside them.
 */
package com.renvazo.model.responses;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.model.datatransferobjects.Action;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@ApiModel(value = "ActionsResponse", description = "This model contains a list of actions as a response.")
public class ActionsResponse extends OutputModel {

	private static final long serialVersionUID = 6312832513457525780L;

	private List<Action> action;

	private PageableInfo pageableInfo;

	public ActionsResponse(List<Action> action, PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
		// Null or empty input leaves the list null rather than empty, so NON_DEFAULT omits it; for
		// example, the input [a, null, b] becomes [a, b].
		if (action != null && !action.isEmpty()) {
			this.action = new ArrayList<>();
			for (Action actionItem : action) {
				if (actionItem != null) {
					this.action.add(actionItem);
				}
			}
		}
	}

	/**
	 * @return the action
	 */
	public List<Action> getAction() {
		return action;
	}

	/**
	 * @return the pageableInfo
	 */
	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

}
