package com.renvazo.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.model.domain.ActionDomain;

import io.swagger.annotations.ApiModel;

/**
 * API form of an action; converts to and from ActionDomain.
 */
@ApiModel(value = "Action", description = "This model contains the details of the action.")
public class Action extends InputModel {

	private static final long serialVersionUID = 6062851185302766532L;

	private Long id;

	/**
	 * Primitive, so a body that leaves it out gives 0.
	 */
	private long collectionId;

	/** Boxed, so an update that leaves it out is told apart. */
	private Long eventId;

	private String name;

	private String description;

	private String configName;

	private String template;

	private String status;

	@JsonIgnore
	private String locale;

	/**
	 * Builds a new ActionDomain on each call; eventId goes over as a Long that may be null.
	 */
	public ActionDomain toDomainObject() {
		ActionDomain actionDO = new ActionDomain();
		actionDO.setId(id);
		actionDO.setCollectionId(collectionId);
		actionDO.setEventId(eventId);
		actionDO.setName(name);
		actionDO.setDescription(description);
		actionDO.setConfigName(configName);
		actionDO.setTemplate(template);
		actionDO.setStatus(status);
		actionDO.setLocale(locale);
		return actionDO;
	}

	/**
	 * Returns this so it can be chained, e.g. new Action().fromDomainObject(domain).
	 */
	public Action fromDomainObject(ActionDomain action) {
		id = action.getId();
		collectionId = action.getCollectionId();
		eventId = action.getEventId();
		name = action.getName();
		description = action.getDescription();
		configName = action.getConfigName();
		template = action.getTemplate();
		status = action.getStatus();
		return this;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public Long getEventId() {
		return eventId;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
