package com.renvazo.core.validation;

import java.io.Serializable;

/**
 * Base of every request a service takes.
 */
public abstract class InputModel implements Serializable {

	private static final long serialVersionUID = -2417391046254939522L;
}
