/*
 * Describes one recipient of a notification. It holds direct contact points (email, phone, push
 * id), a locale, macro values keyed by name, explicit to, cc and bcc address lists, and
 * attachments. No setters are declared, so the values arrive through JSON binding. Contact
 * details, address lists and attachments carry @DeIdentify, so audit4j masks them in audit output.
 */
package com.renvazo.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.audit4j.core.annotation.DeIdentify;
import org.springframework.validation.annotation.Validated;

@ApiModel(description = "This model contains the information of the recipient. Using which the actions are triggered (events and actions are fetched using the config name from the collection property).")
@Validated
public class RecipientInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("email")
	@ApiModelProperty(value = "${RecipientInfo.email.ApiModelProperty.value}", example = "test@test.com")
	@DeIdentify
	private String email;

	@ApiModelProperty(value = "${RecipientInfo.name.ApiModelProperty.value}", example = "examplecorp")
	@DeIdentify
	protected String name;

	@JsonProperty("pushId")
	@ApiModelProperty(value = "${RecipientInfo.pushId.ApiModelProperty.value}", example = "hj7sdf67sqc9")
	private String pushId;

	@JsonProperty("phone")
	@ApiModelProperty(value = "${RecipientInfo.phone.ApiModelProperty.value}", example = "09874563211")
	@DeIdentify
	private String phone;

	@JsonProperty("locale")
	@ApiModelProperty(value = "${RecipientInfo.locale.ApiModelProperty.value}", hidden = true, required = false, example = "en_US")
	private String locale;

	/**
	 * Macro values are typed as Object, so any JSON value type may appear under a key. This field,
	 * the three address lists and attachments are transient: Java serialization drops them, and a
	 * deserialized copy has them null.
	 */
	@JsonProperty("macros")
	@ApiModelProperty(value = "${RecipientInfo.macro.ApiModelProperty.value}", required = false)
	private transient Map<String, Object> macros;

	@ApiModelProperty(value = "${RecipientInfo.tos.ApiModelProperty.value}", required = false)
	@DeIdentify
	private transient List<EmailNotification> tos;

	@ApiModelProperty(value = "${RecipientInfo.ccs.ApiModelProperty.value}", required = false)
	@DeIdentify
	private transient List<EmailNotification> ccs;

	@ApiModelProperty(value = "${RecipientInfo.bccs.ApiModelProperty.value}", required = false)
	@DeIdentify
	private transient List<EmailNotification> bccs;

	@DeIdentify
	private transient List<Attachment> attachments;

	public String getEmail() {
		return email;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public Map<String, Object> getMacros() {
		return macros;
	}

	public List<EmailNotification> getTos() {
		return tos;
	}

	public List<EmailNotification> getCcs() {
		return ccs;
	}

	public List<EmailNotification> getBccs() {
		return bccs;
	}

	public List<Attachment> getAttachments() {
		return attachments;
	}

}
