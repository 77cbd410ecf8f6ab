package com.renvazo.core.validation;

import io.swagger.annotations.ApiModel;

/**
 * The body of a 400 answer: the code of the refusal and its message.
 */
@ApiModel(value = "ValidationErrorResponse", description = "This model contains the code and the message of a refused request.")
public class ValidationErrorResponse extends OutputModel {

	private static final long serialVersionUID = 8832791947106389135L;

	private final String code;

	private final String message;

	public ValidationErrorResponse(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
