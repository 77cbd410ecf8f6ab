package com.renvazo.core;

/**
 * Unchecked failure of a platform operation.
 */
public class ECommerceException extends RuntimeException {

	private static final long serialVersionUID = 2409811245318374716L;
}
