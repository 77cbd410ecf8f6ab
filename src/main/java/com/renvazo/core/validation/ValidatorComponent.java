package com.renvazo.core.validation;

/**
 * A check on a service's input; preProcess throws a ValidateException to refuse the request.
 */
public interface ValidatorComponent {

	void preProcess(InputModel input);

	void postProcess(InputModel input, OutputModel outputModel);

	void destroy();
}
