/*
 * JPA entity for the seeded rows pairing an event with one action. It has getters only, so the
 * code reads these rows and never fills them, and EventEntity's second constructor copies the
 * event fields from one of them.
 */
package com.renvazo.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A seeded event with one of its actions; every new collection gets these as its default events
 * and actions.
 */
@Entity
public class EventActionAttributeEntity implements Serializable {

	private static final long serialVersionUID = 8121498725532036947L;

	/**
	 * Not generated, so each row's id must be supplied when the row is written.
	 */
	@Id
	private String id;

	private String eventName;

	private String eventDescription;

	private String eventServiceName;

	private String eventNotificationName;

	/**
	 * The action fields carry explicit column names; note action_configname has no underscore
	 * before name.
	 */
	@Column(name = "action_name")
	private String actionName;

	@Column(name = "action_description")
	private String actionDescription;

	@Column(name = "action_configname")
	private String actionConfigName;

	@Column(name = "action_template")
	private String actionTemplate;

	public String getEventName() {
		return eventName;
	}

	public String getEventDescription() {
		return eventDescription;
	}

	public String getEventServiceName() {
		return eventServiceName;
	}

	public String getEventNotificationName() {
		return eventNotificationName;
	}

	public String getActionName() {
		return actionName;
	}

	public String getActionDescription() {
		return actionDescription;
	}

	public String getActionConfigName() {
		return actionConfigName;
	}

	public String getActionTemplate() {
		return actionTemplate;
	}
}
