/*
 * Request payload for sending one named notification to a list of recipients, optionally with
 * sender details. Only getters are declared, so Jackson fills the private fields directly through
 * their @JsonProperty annotations. Each RecipientInfo carries its own addresses, macros and
 * attachments.
 */
package com.renvazo.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "This model contains the notification details, such as recipients information and name.")
public class Notification implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("name")
	@ApiModelProperty(value = "${Notification.name.ApiModelProperty.value}", example = "USER_INVITEUSER", required=true)
	private String name;

	@JsonProperty("recipients")
	private List<RecipientInfo> recipients;

	@JsonProperty("sender")
	private SenderInfo sender;

	public String getName() {
		return name;
	}

	public List<RecipientInfo> getRecipients() {
		return recipients;
	}

	public SenderInfo getSender() {
		return sender;
	}
}
