/*
 * Matches the whole string against one precompiled pattern: exactly 11 digits, the first being 1
 * and the second 3-9.
 */
package com.pritania.util;

import java.util.regex.Pattern;

public class RegexValidateUtil {
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return CHINA_PHONE.matcher(phone).matches();
    }
}
