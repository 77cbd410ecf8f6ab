package com.renvazo.core;

import com.renvazo.core.validation.ValidatorComponent;

import java.util.List;

/**
 * One business operation: its validators run before process (see EcommServiceValidationAspect).
 */
public interface EcommService<I, O> {

	O process(I input);

	List<ValidatorComponent> getValidator();
}
