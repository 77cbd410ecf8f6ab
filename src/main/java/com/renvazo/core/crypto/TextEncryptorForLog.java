package com.renvazo.core.crypto;

/**
 * Encrypts sensitive text before it is written to a log.
 */
public final class TextEncryptorForLog {

	private static TextEncryptorComponent encryptor;

	private TextEncryptorForLog() {
	}

	static void setEncryptor(TextEncryptorComponent textEncryptor) {
		encryptor = textEncryptor;
	}

	public static String encryptSensitive(String text) {
		return text == null ? null : encryptor.encrypt(text);
	}
}
