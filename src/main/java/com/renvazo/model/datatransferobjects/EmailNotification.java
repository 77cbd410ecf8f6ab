/*
 * Holds one email address together with a display name. RecipientInfo uses it for its to, cc and
 * bcc lists, and SenderInfo uses it for the from and reply-to addresses. Both fields carry
 * @DeIdentify, so audit4j masks them when this object is audited.
 */
package com.renvazo.model.datatransferobjects;

import com.renvazo.core.validation.InputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.audit4j.core.annotation.DeIdentify;

@ApiModel(value = "EmailNotification", description = "This model contains an email ID and its name.")
public class EmailNotification extends InputModel{

	private static final long serialVersionUID = 5379829626446791824L;

	@ApiModelProperty(value = "${EmailNotification.email.ApiModelProperty.value}", allowableValues = "range[0, 50]", example = "xyz@examplecorp.example", allowEmptyValue = false, required = false, readOnly = false)
	@DeIdentify
	protected String email;
	
	@ApiModelProperty(value = "${EmailNotification.name.ApiModelProperty.value}", allowableValues = "range[0, 50]", example = "examplecorp", allowEmptyValue = false, required = false, readOnly = false)
	@DeIdentify
	protected String name;
	
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
