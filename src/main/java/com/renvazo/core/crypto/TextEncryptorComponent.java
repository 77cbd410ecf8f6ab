package com.renvazo.core.crypto;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.crypto.encrypt.Encryptors;
import org.springframework.security.crypto.encrypt.TextEncryptor;
import org.springframework.stereotype.Component;

/**
 * Encrypts text with AES (Spring Security's Encryptors), keyed by the password and hex salt of
 * notification.encryption; it is also the encryptor that TextEncryptorForLog uses.
 */
@Component
public class TextEncryptorComponent {

	private final TextEncryptor encryptor;

	public TextEncryptorComponent(@Value("${notification.encryption.password}") String password,
			@Value("${notification.encryption.salt}") String salt) {
		this.encryptor = Encryptors.text(password, salt);
		TextEncryptorForLog.setEncryptor(this);
	}

	public String encrypt(String text) {
		return encryptor.encrypt(text);
	}
}
