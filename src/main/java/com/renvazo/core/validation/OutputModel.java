package com.renvazo.core.validation;

import java.io.Serializable;

/**
 * Base of every response a service returns.
 */
public abstract class OutputModel implements Serializable {

	private static final long serialVersionUID = 5720573312457826431L;
}
