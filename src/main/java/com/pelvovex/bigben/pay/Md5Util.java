/*
 * Lowercase hex MD5 of the given bytes, always 32 characters.
 */
package com.pelvovex.bigben.pay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为小写十六进制
 */
public class Md5Util {

	public static String md5(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask keeps negative bytes positive. For example, byte -1 becomes 255 and
				// then "ff".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 is standard on Java platforms, so this should not happen.
			throw new IllegalStateException(e);
		}
	}
}
