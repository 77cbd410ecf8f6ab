package com.renvazo.entities;

/**
 * Status of a collection; only ACTIVE collections send notifications.
 */
public enum CollectionStatus {
	ACTIVE, INACTIVE
}
