package com.renvazo.model.requests;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;

/**
 * This class is used as a requestModel to validate
 * the incoming API request.
 *
 */
public class CollectionAttributeRequest extends InputModel {

	private static final long serialVersionUID = -6541623830906386726L;

	@JsonIgnore
	public String locale;

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
