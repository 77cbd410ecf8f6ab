package com.renvazo.core;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.stereotype.Component;

/**
 * Runs the preProcess of every validator an EcommService lists before its process runs; the first
 * validator that throws stops the call.
 */
@Aspect
@Component
public class EcommServiceValidationAspect {

	@Before("execution(* com.renvazo.core.EcommService+.process(..)) && target(service) && args(input)")
	public void validate(EcommService<?, ?> service, InputModel input) {
		for (ValidatorComponent validator : service.getValidator()) {
			validator.preProcess(input);
		}
	}
}
