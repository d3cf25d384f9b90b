/*
 * Validates a mobile number after trimming: a 1, a digit from 3 to 9, then nine more digits; null
 * fails.
 */
package com.pelvovex.bigben.util;

import java.util.regex.Pattern;

/**
 * 手机号码校验
 */
public class PhoneUtils {
	// 中国大陆手机号：1开头，第二位3-9，共11位数字
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isValidPhone(String mobile) {
		return mobile != null && MOBILE.matcher(mobile.trim()).matches();
	}
}
