/*
 * Generates random numeric guest ids.
 */
package com.pritania.util;

import java.util.Random;

public class CommonUtil {

    /**
     * 生成游客用户名：8位数字，首位不为0
     */
    public static String genUid() {
        Random random = new Random();
        // The first digit comes from nextInt(9) + 1, so it is 1–9. Seven more digits of 0–9
        // follow, giving 10000000–99999999. Uniqueness is not checked.
        StringBuilder uid = new StringBuilder().append(random.nextInt(9) + 1);
        for (int i = 1; i < 8; i++) {
            uid.append(random.nextInt(10));
        }
        return uid.toString();
    }
}
