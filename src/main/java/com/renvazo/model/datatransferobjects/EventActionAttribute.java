package com.renvazo.model.datatransferobjects;

import com.renvazo.entities.EventActionAttributeEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * Read-only copy of an EventActionAttributeEntity. There are no setters and no no-argument
 * constructor, so every field comes from the constructor.
 */
@ApiModel(value = "EventActionAttribute", description = "This model contains the Event action attribute details.")
public class EventActionAttribute implements Serializable {
	private static final long serialVersionUID = 3374645591789811527L;

	private String eventName;
	private String eventDescription;
	private String eventServiceName;
	private String eventNotificationName;
	@Column(name = "action_name")
	private String actionName;
	@Column(name = "action_description")
	private String actionDescription;
	@Column(name = "action_configname")
	private String actionConfigName;
	@Column(name = "action_template")
	private String actionTemplate;
	
	/**
	 * The entity must not be null. Each value is copied as is, with no defaults, so a null on the
	 * entity stays null here.
	 */
	public EventActionAttribute(EventActionAttributeEntity eventActionAttributeEntity) {
		this.eventName = eventActionAttributeEntity.getEventName();
		this.eventDescription = eventActionAttributeEntity.getEventDescription();
		this.eventServiceName = eventActionAttributeEntity.getEventServiceName();
		this.eventNotificationName = eventActionAttributeEntity.getEventNotificationName();
		this.actionName = eventActionAttributeEntity.getActionName();
		this.actionDescription = eventActionAttributeEntity.getActionDescription();
		this.actionConfigName = eventActionAttributeEntity.getActionConfigName();
		this.actionTemplate = eventActionAttributeEntity.getActionTemplate();
	}

	/**
	 * Getter of the field eventName
	 *
	 * @return the eventName
	 */
	public String getEventName() {
		return eventName;
	}

	/**
	 * Getter of the field eventDescription
	 *
	 * @return the eventDescription
	 */
	public String getEventDescription() {
		return eventDescription;
	}

	/**
	 * Getter of the field eventServiceName
	 *
	 * @return the eventServiceName
	 */
	public String getEventServiceName() {
		return eventServiceName;
	}

	/**
	 * Getter of the field eventNotificationName
	 *
	 * @return the eventNotificationName
	 */
	public String getEventNotificationName() {
		return eventNotificationName;
	}

	/**
	 * Getter of the field actionName
	 *
	 * @return the actionName
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * Getter of the field actionDescription
	 *
	 * @return the actionDescription
	 */
	public String getActionDescription() {
		return actionDescription;
	}

	/**
	 * Getter of the field actionConfigName
	 *
	 * @return the actionConfigName
	 */
	public String getActionConfigName() {
		return actionConfigName;
	}

	/**
	 * Getter of the field actionTemplate
	 *
	 * @return the actionTemplate
	 */
	public String getActionTemplate() {
		return actionTemplate;
	}
}
