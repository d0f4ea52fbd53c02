/*
 * Returns a random numeric string of length digits whose first digit is 1-9, so it never has a
 * leading zero; any length below 2 gives exactly one digit.
 */
package com.pritania.util;

import java.util.Random;

public class OrderUtils {

    /**
     * 生成指定位数的数字订单号
     */
    public static String getCode(int length) {
        Random random = new Random();
        StringBuilder code = new StringBuilder().append(random.nextInt(9) + 1);
        for (int i = 1; i < length; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }
}
