package com.renvazo.validator.services;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.core.validation.ValidatorComponent;

/**
 * Implements all of the <code>ValidatorComponent</code> methods as no-ops so
 * that you only need to override the methods you need.
 *
 * @see ValidatorComponent
 */
public class CollectionValidatorComponent implements ValidatorComponent {

	/**
	 * Subclasses call this through super before their own checks. Being empty, it adds no rule and
	 * no order of its own.
	 */
	@Override
	public void preProcess(InputModel input) {
	}

	@Override
	public void postProcess(InputModel input, OutputModel outputModel) {
	}

	@Override
	public void destroy() {
	}
}
