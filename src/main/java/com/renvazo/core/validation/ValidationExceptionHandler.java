/*
 * Maps refused requests to responses: a ValidateException raised by a validator's preProcess
 * reaches this advice, which builds the ValidationErrorResponse body from the exception's code and
 * message.
 */
package com.renvazo.core.validation;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Answers a ValidateException from any controller with 400 and a ValidationErrorResponse.
 */
@RestControllerAdvice
public class ValidationExceptionHandler {

	@ExceptionHandler(ValidateException.class)
	public ResponseEntity<ValidationErrorResponse> handle(ValidateException e) {
		// The text given to the ValidateException constructor is returned to the caller as it is.
		return new ResponseEntity<>(new ValidationErrorResponse(e.getCode(), e.getMessage()), HttpStatus.BAD_REQUEST);
	}
}
