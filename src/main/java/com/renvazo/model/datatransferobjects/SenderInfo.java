/*
 * Optional sender details for a notification: a from address and a reply-to address, each an
 * EmailNotification. Both fields are transient, so Java serialization drops them and a
 * deserialized copy has them null. @DeIdentify has audit4j mask both fields in audit output.
 */
package com.renvazo.model.datatransferobjects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.audit4j.core.annotation.DeIdentify;
import org.springframework.validation.annotation.Validated;

@ApiModel(description = "This model contains the information of the sender. Using which the actions are triggered (events and actions are fetched using the config name from the collection property).")
@Validated
public class SenderInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "${SenderInfo.fromEmail.ApiModelProperty.value}", required = false)
	@DeIdentify
	private transient EmailNotification from;
	@ApiModelProperty(value = "${SenderInfo.replyTo.ApiModelProperty.value}", required = false)
	@DeIdentify
	private transient EmailNotification replyto;

	public EmailNotification getFrom() {
		return from;
	}

	public EmailNotification getReplyto() {
		return replyto;
	}

}
