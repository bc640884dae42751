package com.braleria.model.Util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Title:        Secure
 * Description:  reversible encryption of stored passwords (AES, fixed key, Base64 text)
 */
public class Secure {

	/**
	 * the fixed key (16 bytes)
	 */
	private static final byte[] m_key = "braleria.wm.2008".getBytes(StandardCharsets.US_ASCII);

	/**
	 * Encrypts the text (null as "") and returns it as Base64.
	 */
	public static String encrypt(String value) {
		try {
			Cipher cipher = getCipher(Cipher.ENCRYPT_MODE);
			byte[] data = cipher.doFinal((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(data);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Decrypts what encrypt() returned; "" for anything else. Never throws.
	 */
	public static String decrypt(String value) {
		try {
			Cipher cipher = getCipher(Cipher.DECRYPT_MODE);
			byte[] data = cipher.doFinal(Base64.getDecoder().decode(value.trim()));
			return new String(data, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	private static Cipher getCipher(int mode) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(m_key, "AES"));
		return cipher;
	}
}
