package com.renvazo.core.validation;

/**
 * A refused request: its code and the message looked up for that code.
 */
public class ValidateException extends RuntimeException {

	private static final long serialVersionUID = -5107473180245296718L;

	private final String code;

	public ValidateException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
